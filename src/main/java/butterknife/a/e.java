package butterknife.a;

class e implements Runnable {
    @Override
    public void run() {
        // Only ever sets f.a to true; nothing here resets it.
        f.a = true;
    }
}
