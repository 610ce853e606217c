/*
 * Empty class with no fields; AttachmentOptionsListener passes instances to its handler.
 */
package com.zalmerio.Interfaces;

public class AttachmentOption {
}
