package unnamed;

import com.mm.michat.personal.entity.AllListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: the page asked for, the time of its last entry and the entries.
 */
public class PagedResult {
    public int pageNum = 0;
    public long lastTime = 0;
    public List<AllListInfo> list = new ArrayList<>();
}
