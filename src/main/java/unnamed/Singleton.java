package unnamed;

public class Singleton {
	/** 인스턴스 저장 멤버필드. **/
	public static class SingletonHolder {
		private static final Singleton INSTANCE = new Singleton();

		private SingletonHolder() {}
	}

	/** private 생성자. **/
	private Singleton() {}

	/**
	 * 인스턴스를 꺼내어 반환.
	 */
	public static Singleton getInstance() {
		return SingletonHolder.INSTANCE;
	}
}
