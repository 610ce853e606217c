/*
 * Read-only attachment record: a file name, an extension and the file contents as a Base64 string.
 */
package com.zalmerio.Models;

public class AiChatAttachmentModel {
    String fileName;
    String extension;
    String base64File;

    public String getFileName() {
        return fileName;
    }

    public String getExtension() {
        return extension;
    }

    public String getBase64File() {
        return base64File;
    }
}
