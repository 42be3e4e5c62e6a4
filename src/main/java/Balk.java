/**
 * Holds the state of one item placed on the map: its number, position index, x and y coordinates,
 * image kind, and three flags (paint, hit, score). The constructor takes all eight values in field
 * order, and each getter returns its field unchanged. The fields are package-private, so code in
 * the same package can change them directly, while the getters only read.
 */
public class Balk {
    int id;  // 个体编号
    int place_index;  // 所处位置
    int move_x;  // x坐标
    int move_y;  // y坐标
    int image_index;   // 图片种类
    boolean isPaint;   // 是否画在地图上
    boolean isHit;
    boolean isScore;

    Balk(int id, int place_index, int move_x, int move_y, int image_index, boolean isPaint, boolean isHit,
            boolean isScore) {
        this.id = id;
        this.place_index = place_index;
        this.move_x = move_x;
        this.move_y = move_y;
        this.image_index = image_index;
        this.isPaint = isPaint;
        this.isHit = isHit;
        this.isScore = isScore;
    }

    public int Id() {
        return id;
    }

    public int Place_index() {
        return place_index;
    }

    public int Move_x() {
        return move_x;
    }

    public int Move_y() {
        return move_y;
    }

    public int Image_index() {
        return image_index;
    }

    public boolean IsPaint() {
        return isPaint;
    }

    public boolean IsHit() {
        return isHit;
    }

    public boolean IsScore() {
		return isScore;
	}
}
