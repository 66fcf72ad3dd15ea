/*
 * Declares a converter registry service: converters are registered by class rather than by
 * instance, and looked up by the result type they produce.
 */
package com.heytap.longvideo.protocols.convert;

import converter.BinaryConverter;
import converter.Converter;

import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.yoli.component.app.service.Service;

@Service(path = "/convert/service/convert")
public interface IConvertService extends IService {

    <From, From2, Result> void registerBinaryConverter(Class<? extends BinaryConverter<From, From2, Result>> clazz);

    <From, Result> void registerUnaryConverter(Class<? extends Converter<From, Result>> clazz);

    <Result> Converter2<Result> getConverter(Class<Result> from);

    /**
     * combine matches the two-input BinaryConverter shape and convert the one-input Converter
     * shape, so a single lookup serves both kinds.
     */
    interface Converter2<Result> {
        <From1, From2> Result combine(From1 from, From2 from2);
        <From> Result convert(From from);
    }
}
