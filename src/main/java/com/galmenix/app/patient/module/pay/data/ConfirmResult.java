package com.galmenix.app.patient.module.pay.data;

import java.io.Serializable;

/**
 * The data of a successful /pay/checkPayStatus: the server confirms the transaction is paid.
 */
public class ConfirmResult implements Serializable {
}
