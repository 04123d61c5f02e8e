/*
 * Encodes objects to a stream or a byte array by looking up encoders in maps keyed by type. A
 * builder gathers the encoders directly through register or through an EncoderSetup. Each encode
 * call wraps the target stream in a new StreamEncoder holding both maps and the fallback encoder.
 * By default the fallback throws an EncoderException naming the type it could not handle.
 */
package app.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import encoderconfig.EncoderRegistry;
import encoderconfig.EncoderSetup;

import encoders.EncoderContext;
import encoders.EncoderException;
import encoders.TypeEncoder;

public class DataEncoder {

    private final Map objectEncoders;
    private final Map valueEncoders;
    private final TypeEncoder fallbackEncoder;

    DataEncoder(Map objectEncoders, Map valueEncoders, TypeEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static DataEncoderBuilder builder() {
        return new DataEncoderBuilder();
    }

    public void encode(Object obj, OutputStream outputStream) throws IOException {
        StreamEncoder dataEncoder = new StreamEncoder(outputStream, objectEncoders, valueEncoders, fallbackEncoder);
        dataEncoder.encode(obj);
    }

    public byte[] encodeToBytes(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encode(obj, byteArrayOutputStream);
        } catch (IOException ignored) { }
        return byteArrayOutputStream.toByteArray();
    }

    public static final class DataEncoderBuilder implements EncoderRegistry {
        private final Map objectEncoders;
        private final Map valueEncoders;
        private TypeEncoder fallbackEncoder;

        /**
         * Default fallback that always fails; getCanonicalName can be null for anonymous or local
         * classes, which then appears in the message.
         */
        private static final TypeEncoder defaultEncoder = (object, context) -> throwUnsupported(object, (EncoderContext) context);
        private static void throwUnsupported(Object object, EncoderContext context) {
            throw new EncoderException("Couldn't find encoder for type "
                    + object.getClass().getCanonicalName());
        }

        public DataEncoderBuilder() {
            objectEncoders = new HashMap();
            valueEncoders = new HashMap();
            fallbackEncoder = defaultEncoder;
        }

        public DataEncoder build() {
            // The maps are copied, so registrations made on the builder after build do not change
            // this encoder.
            return new DataEncoder(new HashMap(objectEncoders),
                    new HashMap(valueEncoders), fallbackEncoder);
        }

        public DataEncoderBuilder configure(EncoderSetup configurator) {
            configurator.apply(this);
            return this;
        }

        @Override
        public DataEncoderBuilder register(Class type, TypeEncoder objectEncoder) {
            objectEncoders.put(type, objectEncoder);
            // A type is kept in only one map: registering an object encoder removes any value
            // encoder for that type, and registering the same type again replaces the earlier
            // entry.
            valueEncoders.remove(type);
            return this;
        }

    }
}
