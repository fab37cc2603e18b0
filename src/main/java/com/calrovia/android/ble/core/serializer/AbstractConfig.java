package com.calrovia.android.ble.core.serializer;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A device setting: the command that carries it and the bytes that follow the command.
 */
public abstract class AbstractConfig implements Serializable {

    public abstract ByteBuffer createBuffer();

    /**
     * The settings a device gets when the user has chosen none.
     */
    public abstract List<? extends AbstractConfig> defaultValue();

    public abstract BasicCommand getCommand();
}
