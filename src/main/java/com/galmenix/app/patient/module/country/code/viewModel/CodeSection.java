package com.galmenix.app.patient.module.country.code.viewModel;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.galmenix.app.patient.module.country.code.data.CodeEntity;

public class CodeSection implements SectionEntity {

    private boolean isHeader;
    private CodeEntity mCodeEntity;
    private String mHeaderString;

    public boolean isHeader() {
        return isHeader;
    }

    public CodeEntity getCodeInfo(){
        return mCodeEntity;
    }

    public String getHeaderString(){
        return mHeaderString;
    }

    /**
     * A header row has no CodeEntity, and if isHeader is passed false the row is typed as an entry
     * while holding none.
     */
    public CodeSection(boolean isHeader, String headerString) {
        this.isHeader = isHeader;
        this.mHeaderString = headerString;
    }

    /**
     * An entry row leaves isHeader false and the header text null.
     */
    public CodeSection(CodeEntity codeEntity) {
        this.mCodeEntity = codeEntity;
    }

    @Override
    public int getItemType(){
        if (isHeader){
            return -99;
        }
        return -100;
    }
}
