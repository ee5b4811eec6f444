/*
 * Supplies a new HttpClient each time invoke is called; HttpClient passes the shared INSTANCE to
 * its lazy singleton holder as the initializer.
 */
package app.net2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientFactory extends Lambda implements Function0 {

    public final static ClientFactory INSTANCE=new ClientFactory();
    @Override
    public Object invoke() {
        return new HttpClient();
    }

    public ClientFactory(){
        super(0);
    }
}
