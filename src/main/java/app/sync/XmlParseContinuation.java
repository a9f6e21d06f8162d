/*
 * Holds the state of WebViewListener.parseXml while it is suspended: the listener, an
 * XmlPullParser, a string, an int, another object, the resume result and a label, then re-enters
 * parseXml when resumed.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.xmlpull.v1.XmlPullParser;

public final class XmlParseContinuation extends ContinuationImpl {
    public WebViewListener L$0;
    public XmlPullParser L$1;
    public Object L$2;
    public String L$3;
    public int I$0;
    public Object result;
    /**
     * Resume point of the suspended parse; its sign bit is set on each resume below.
     */
    public int label;
    public final WebViewListener this$0;

    public XmlParseContinuation(WebViewListener webViewListener, Continuation continuation) {
        super(continuation);
        this.this$0 = webViewListener;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Passes this object back so the saved fields and result are available to parseXml.
        return this.this$0.parseXml(0, null, this);
    }
}
