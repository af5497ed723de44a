package com.belvevik;

import net.fabricmc.loader.impl.launch.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the mod through the loader once; JUnit then loads the tests through its class loader, mixins applied.
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Knot.launch());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
