/*
 * Holds integer color resource identifiers as public static constants.
 */
package unnamed;

public final class ColorIds {

    /**
     * Set in the static block below instead of at its declaration, so it is not a constant
     * expression and code using it reads the field at run time.
     */
    public static final int exo_edit_mode_background_color;

    public static final int exo_error_message_background_color = 0x7f06008f;

    public static final int notification_action_color_filter = 0x7f0600de;

    public static final int notification_icon_bg_color = 0x7f0600df;

    public static final int notification_material_background_media_default_color = 0x7f0600e0;

    public static final int primary_text_default_material_dark = 0x7f0600f3;

    public static final int ripple_material_light = 0x7f0600f9;

    public static final int secondary_text_default_material_dark = 0x7f0600fa;

    public static final int secondary_text_default_material_light = 0x7f0600fb;

    static {
        exo_edit_mode_background_color = 0x7f06008e;
    }
}
