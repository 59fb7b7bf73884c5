package com.eldevik.framework.base;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.ResponseBody;

import o.Converter;
import o.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The delegate is looked up once, when the converter is built for this type, not for each
        // response.
        final Converter<ResponseBody, ?> delegate = retrofit.f(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // When k() is 0 the delegate is never called and the caller receives null.
                if (body.k() == 0) {
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }
}
