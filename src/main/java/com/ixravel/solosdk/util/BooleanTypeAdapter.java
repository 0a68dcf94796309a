package com.ixravel.solosdk.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the backend's booleans, which come as true/false, as numbers (1 is true, 0 false) or as
 * strings ("true", "1"). A JSON null reads as null.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) out.nullValue();
        else out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                return in.nextDouble() != 0;
            case STRING:
                String s = in.nextString().trim();
                return s.equalsIgnoreCase("true") || s.equals("1");
            case NULL:
                in.nextNull();
                return null;
            default:
                in.skipValue();
                return false;
        }
    }
}
