package top.glimpse.offlineresourcemodule;

/**
 * The type byte 0x12 keeps these IDs apart from the 0x0f string IDs.
 */
public final class R$xml {
    public static final int provider_paths = 0x7f120003;
}
