// Stand-in for the SL Library's runner methods.
package lannerix.sl.library.execution.policy;

public enum ExecutionPolicy {
    RESIST,
    ABORT
}
