/*
 * Holds the token string returned by the GetSToken request.
 */
package com.galmenix.app.patient.module.agora;

import java.io.Serializable;

public class STokenModel implements Serializable {
    public String token;
}
