/*
 * Serializable wrapper that holds a list of departments as a single field.
 */
package com.galmenix.app.patient.module.expert.entity;

import java.io.Serializable;
import java.util.List;

public class DepartmentModel implements Serializable {
    public List<Department> deptList;
}
