package com.galmenix.app.patient.module.message.result;

/**
 * The JSON content of an IM media message: the uploaded file's url.
 */
public class BaseImModule {
    private String url;

    public String getUrl() {
        return url;
    }
}
