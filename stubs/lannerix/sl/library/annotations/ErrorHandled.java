// Stand-in for the SL Library's error handling annotation: a plain marker here, an exception goes on to the caller.
package lannerix.sl.library.annotations;

public @interface ErrorHandled {
}
