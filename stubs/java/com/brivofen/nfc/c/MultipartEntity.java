package com.brivofen.nfc.c;

/**
 * Stand-in for the NFC plug-in's multipart upload body (a plug-in not served here): the parts of a
 * multipart/form-data header that MultipartPart writes (boundary line, content disposition,
 * content type, transfer encoding).
 */
final class MultipartEntity {
    static final byte[] CRLF = "\r\n".getBytes();
    static final byte[] TRANSFER_ENCODING = "Content-Transfer-Encoding: binary\r\n".getBytes();
    final byte[] boundaryLine;

    MultipartEntity(String boundary) {
        boundaryLine = ("--" + boundary + "\r\n").getBytes();
    }

    /** The Content-Disposition line of a file part (the name the compiled callers use). */
    static byte[] access$5500(MultipartEntity entity, String name, String filename) {
        return ("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + filename + "\"\r\n").getBytes();
    }

    byte[] createContentType(String type) {
        return ("Content-Type: " + type + "\r\n").getBytes();
    }
}
