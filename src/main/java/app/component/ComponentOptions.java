package app.component;

/** Options handed to a component's registrar (DeviceIdObserver takes them and keeps none). */
public class ComponentOptions {
}
