/*
 * Single callback that receives the attachment option the user clicked.
 */
package com.zalmerio.Interfaces;

public interface AttachmentOptionsListener {
    void onClick(AttachmentOption attachmentOption);
}
