/*
 * Wraps any non-null Object payload and has no getter. Equality and hash follow the payload's own
 * equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResetWorkspaceEvent {
  private final Object data;

  public ResetWorkspaceEvent(Object data) {
    Intrinsics.checkParameterIsNotNull(data, "data");
    this.data = data;
  }

  public String toString() {
    return "ResetWorkspaceEvent(data=" + data + ")";
  }

  public boolean equals(Object o) {
    if(this != o) {
      return o instanceof ResetWorkspaceEvent && Intrinsics.areEqual(data, ((ResetWorkspaceEvent)o).data);
    } else return true;
  }

  public int hashCode() {
    Object value = this.data;
    return value != null ? value.hashCode() : 0;
  }
}
