package d.e0;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WorkManager's Data under its renamed name: the input values of a work request,
 * which must fit MAX_DATA_BYTES once serialised.
 */
public final class f_2 {
    public static final int MAX_DATA_BYTES = 10240;

    public final Map<String, Object> values;

    public f_2(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    /**
     * The data as bytes: the entry count, then each key and value as text. Throws
     * IllegalStateException when they are over MAX_DATA_BYTES.
     */
    public static byte[] i(f_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Map.Entry<String, Object> entry : data.values.entrySet()) {
                out.writeUTF(entry.getKey());
                // Values go out as text, so their types are lost; WorkManager's Data serialises
                // each value as an object.
                out.writeUTF(String.valueOf(entry.getValue()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.size() > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
        }
        return bytes.toByteArray();
    }
}
