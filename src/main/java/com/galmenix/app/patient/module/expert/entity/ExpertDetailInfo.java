/*
 * Expert details that add a single service and a list of family services.
 */
package com.galmenix.app.patient.module.expert.entity;

import java.util.List;

public class ExpertDetailInfo extends ExpertInfoModel {
    public Service service;
    public List<FamServices> famServices;
}
