package app.net2;

import hf.Function0;
import if_.Lambda;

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
