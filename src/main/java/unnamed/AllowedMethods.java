package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the methods that are allowed to be used.
 */
public class AllowedMethods {
    /**
     * Public and mutable; the static block adds its single entry once, at class initialization.
     */
    public static final List<String> methods = new ArrayList<>();

    static {
        methods.add("send_http_request");
    }
}
