package unnamed;

/**
 * Marker parameter type of the synthetic default-argument constructors and bridges, which is only
 * ever passed as null. Kotlin's own kotlin.jvm.internal.DefaultConstructorMarker is not public, so
 * Java code can't name it.
 */
public final class DefaultConstructorMarker {
  private DefaultConstructorMarker() {
  }
}
