package com.galmenix.app.patient.module.pay.data;

import com.galmenix.app.patient.module.pay.lib.LibsParam;

import java.io.Serializable;

/**
 * The server's answer to /pay/request: the order for the pay app, and the transaction whose status
 * /pay/checkPayStatus reports.
 */
public class PayParam implements Serializable {
    public LibsParam result;
    public String transId;
}
