package com.uploadimage;

import java.io.File;

/**
 * One file to upload in a form: its upload name, the local file, the form field and the type.
 */
public class FormFile {
    private final String filname;
    private final File file;
    private final String parameterName;
    private final String contentType;

    public FormFile(String filname, File file, String parameterName, String contentType) {
        this.filname = filname;
        this.file = file;
        this.parameterName = parameterName;
        this.contentType = contentType;
    }
}
