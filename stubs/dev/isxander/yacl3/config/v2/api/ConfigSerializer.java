// Stand-in for YACL 3's ConfigSerializer: saves a config instance and loads it back.
package dev.isxander.yacl3.config.v2.api;

public interface ConfigSerializer<T> {
    void save();

    boolean load();
}
