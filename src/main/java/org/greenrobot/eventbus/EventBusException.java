/*
 * Unchecked exception used for EventBus errors; its constructors mirror RuntimeException's
 * message, message-with-cause and cause-only forms.
 */
package org.greenrobot.eventbus;

public class EventBusException extends RuntimeException {
    
    private static final long serialVersionUID = -2912559384646531479L;
    
    public EventBusException(String detailMessage) {
        super(detailMessage);
    }
    
    public EventBusException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
    
    public EventBusException(Throwable throwable) {
        super(throwable);
    }
    
}
