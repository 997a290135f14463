package com.valvotor.zhangshangyingxin.Util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Registered on a GsonBuilder: a String field whose JSON value is null is read as "". A key that
 * is absent from the JSON still leaves the field null. The type parameter is not used; callers
 * write it raw, with &lt;&gt; or with a bean type.
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <E> TypeAdapter<E> create(Gson gson, TypeToken<E> type) {
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<E>) new StringNullAdapter();
    }

    private static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            writer.value(value);
        }
    }
}
