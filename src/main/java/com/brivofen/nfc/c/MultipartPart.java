/*
 * Builds the byte header that goes before one file part of a multipart body and keeps it with the
 * file and the owning entity. The header is the entity's boundary line, then the name and filename
 * line, the content type, the transfer encoding and a closing CRLF.
 */
package com.brivofen.nfc.c;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

final class MultipartPart {
	public byte[] header;
	public File file;

	final MultipartEntity entity;

	public MultipartPart(MultipartEntity entity, String name, File file,
			String mediatype) {
		// Must be set before createHeader runs, because the header reads the entity's fields; a
		// null file would throw on getName.
		this.entity = entity;
		this.header = createHeader(name, file.getName(),
				mediatype);
		this.file = file;
	}

	private byte[] createHeader(String name, String filename, String mediatype) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			stream.write(this.entity.boundaryLine);
			stream.write(MultipartEntity.access$5500(this.entity, name, filename));
			stream.write(this.entity.createContentType(mediatype));
			stream.write(MultipartEntity.TRANSFER_ENCODING);
			stream.write(MultipartEntity.CRLF);
		} catch (IOException e) {
			Log.e("SimpleMultipartEntity", "createHeader ByteArrayOutputStream exception", e);
		}
		return stream.toByteArray();
	}
}
