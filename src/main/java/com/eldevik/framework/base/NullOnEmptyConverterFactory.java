/*
 * Wraps whichever Retrofit body converter comes after it, so that a body of zero length turns into
 * null instead of reaching that converter.
 */
package com.eldevik.framework.base;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory and returns the next matching one, so this
        // factory only takes effect when it is registered before the converter it wraps.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // When contentLength() is 0 the delegate is never called and the caller receives null.
                if (body.contentLength() == 0) {
                    return null;
                }
                // An unknown length, reported as -1, is not zero and still goes to the delegate.
                return delegate.convert(body);
            }
        };
    }
}
