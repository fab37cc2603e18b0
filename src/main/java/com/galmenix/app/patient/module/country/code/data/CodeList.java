package com.galmenix.app.patient.module.country.code.data;

import java.util.List;

/**
 * The bundled country code file: {"list": [CodeEntity, ...]}.
 */
public class CodeList {
    public List<CodeEntity> list;
}
