package limitless.com.br.granade.de.peidos;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
