/*
 * Launcher that starts a contract by the key it was registered under. launch2 looks the key up in
 * registry.b, reads the value found as an int code, and calls registry.b with that code, the
 * contract and the input. While that call runs, the key sits in the list registry.d, and it is
 * taken out again if the call throws. unregister hands the key to registry.f. Both methods switch
 * on mode, and every branch runs the same steps.
 */
package app.launcher;

import d.j;
import E.n_2;

import java.util.ArrayList;

/**
 * 通过注册表按键启动协议的启动器。
 */
public final class RegistryLauncher extends LauncherBase {
    public final int mode;

    public final j registry;

    public final String key;

    public final n_2 contract;

    /**
     * 创建一个新的{@code RegistryLauncher}实例。
     *
     * @param registry 注册表
     * @param key      {@code contract}在注册表中的键
     * @param contract 协议
     * @param mode     变体编号
     */
    public RegistryLauncher(j registry,
                            String key,
                            n_2 contract,
                            int mode) {
        super();
        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch2(Object o) {
        switch (this.mode) {
            case 0: {
                j registry = this.registry;

                String key = this.key;

                Object o2 = registry.b.get(key);
                n_2 contract = this.contract;

                // A null lookup fails fast with an IllegalStateException naming the contract and
                // the input, before the list is touched.
                if (o2 == null) {
                    throw new IllegalStateException(
                            ("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                    + " and input " + o + ". You must ensure the ActivityResultLauncher is registered before"
                                    + " calling launch().").toString()
                    );
                }

                // The stored value must be a Number; anything else throws ClassCastException here.
                int intValue = ((Number) o2).intValue();
                ArrayList arrayList = registry.d;
                // The key is added before the call so it is present while the call runs. On an
                // exception, the first equal entry is removed and the exception is rethrown
                // unchanged. On success the key stays in the list.
                arrayList.add(key);
                try {
                    registry.b(intValue, contract, o);
                    return;
                } catch (Exception e) {
                    arrayList.remove(key);
                    throw e;
                }
            }
            default: {
                j registry = this.registry;

                String key = this.key;

                Object o2 = registry.b.get(key);
                n_2 contract = this.contract;

                if (o2 == null) {
                    throw new IllegalStateException(
                            ("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                    + " and input " + o + ". You must ensure the ActivityResultLauncher is registered before"
                                    + " calling launch().").toString()
                    );
                }

                int intValue = ((Number) o2).intValue();
                ArrayList arrayList = registry.d;
                arrayList.add(key);
                try {
                    registry.b(intValue, contract, o);
                    return;
                } catch (Exception e) {
                    arrayList.remove(key);
                    throw e;
                }
            }
        }
    }

    @Override
    public void unregister() {
        switch (this.mode) {
            case 0:
                this.registry.f(this.key);
                return;
            default:
                this.registry.f(this.key);
                return;
        }
    }
}
