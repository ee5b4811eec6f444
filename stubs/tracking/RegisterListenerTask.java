// Stand-in for the queued measurement call that registers a listener proxy once the service can take it.
package tracking;

public final class RegisterListenerTask implements Runnable {
    public final MeasurementClient client;
    public final ListenerProxy proxy;

    public RegisterListenerTask(MeasurementClient client, ListenerProxy proxy) {
        this.client = client;
        this.proxy = proxy;
    }

    @Override
    public void run() {
        this.client.registered.add(this.proxy);
    }
}
