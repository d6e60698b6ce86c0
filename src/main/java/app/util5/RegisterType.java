/*
 * Three registration types with codes 1, 2 and 3. The static block puts each code and its type
 * into a LinkedHashMap with at least 16 slots.
 */
package app.util5;

import java.util.LinkedHashMap;
import java.util.Map;

public enum RegisterType {
    TYPE_PHONE(1),
    TYPE_MAIL(2),
    TYPE_BOTH(3);
    public final int code;

    static {
        RegisterType[] types = values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(types.length);
        // With three types, mapCapacity gives 5, which is below 16, so the map is created with 16.
        Map<Integer, RegisterType> registerTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (RegisterType type : types) {
            registerTypeMap.put(type.code, type);
        }
    }

    RegisterType(int code) {
        this.code = code;
    }

}
