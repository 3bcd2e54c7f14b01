package butterknife.a;

class EnableAgain implements Runnable {
    @Override
    public void run() {
        // Only ever sets the flag to true; nothing here resets it.
        DebouncingOnClickListener.enabled = true;
    }
}
