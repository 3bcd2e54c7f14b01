// Stand-in for a class of butterknife's internals under a decompiled name (butterknife.a.f), which
// no served butterknife holds: only the flag that butterknife.a.e sets.
package butterknife.a;

class f {
    static boolean a;
}
