package com.heytap.yoli.commoninterface.dialogconfig.bean;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A config whose type is set to the red pocket value after it was built is a red pocket dialog. */
public class BaseDialogConfigTest {

    @Test
    public void typeSetAfterConstructionMarksRedPocket() {
        BaseDialogConfig config = new BaseDialogConfig();
        config.setType("redPocket");
        assertTrue(config.isRedPocket());
    }
}
