// Stand-in for butterknife's DebouncingOnClickListener under the package butterknife.a: only the
// flag that butterknife.a.EnableAgain sets. The served butterknife keeps its own flag
// package-private in butterknife.internal.
package butterknife.a;

class DebouncingOnClickListener {
    static boolean enabled;
}
