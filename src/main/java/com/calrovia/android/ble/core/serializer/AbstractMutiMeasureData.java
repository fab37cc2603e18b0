package com.calrovia.android.ble.core.serializer;

import java.util.List;

/**
 * Data of which one frame carries several records; commands call decodeList instead of decode.
 */
public abstract class AbstractMutiMeasureData extends AbstractMeasureData {

    public abstract List<AbstractMeasureData> decodeList(byte[] data);

    @Override
    public void decode(byte[] data) {
        throw new UnsupportedOperationException("one frame holds several records: use decodeList");
    }
}
