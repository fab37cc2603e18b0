/*
 * Callback that receives the model whose icon was tapped in the function grid.
 */
package com.galmenix.app.patient.module.manager.widget.funcView;

public interface OnFuncViewClick {
    void onClick(HHFuncViewModel model);
}
