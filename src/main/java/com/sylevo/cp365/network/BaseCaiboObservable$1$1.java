package com.sylevo.cp365.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String adapter that turns JSON null into "", so parsed string fields are never null.
 */
class BaseCaiboObservable$1$1 extends TypeAdapter<String> {
    BaseCaiboObservable$1$1(final BaseCaiboObservable$1 outer) {
        super();
    }

    @Override
    public String read(final JsonReader reader) throws IOException {
        String s = null;
        // A JSON null must be consumed with nextNull() before returning, or the reader is left on
        // the null token.
        if (reader.peek() != JsonToken.NULL) {
            s = reader.nextString();
            if (s.equals("")) {
                s = "";
            }
        } else {
            reader.nextNull();
            s = "";
        }
        return s;
    }

    @Override
    public void write(final JsonWriter writer, final String value) throws IOException {
        // A null value is written as "", so this adapter never emits a JSON null for a string.
        if (value == null) {
            writer.value("");
        } else {
            writer.value(value);
        }
    }
}
