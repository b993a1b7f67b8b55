// Stand-in for the RongCloud IM SDK's ProviderTag (not served by any registry): tells the
// conversation view which content type a message provider draws and how its rows look.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Shows the delivery state under the user's own messages. */
    boolean showReadState() default false;

    boolean showPortrait() default true;

    /** A centred row without portrait or name, e.g. a notice. */
    boolean centerInHorizontal() default false;

    /** Such messages are kept but not shown. */
    boolean hide() default false;
}
