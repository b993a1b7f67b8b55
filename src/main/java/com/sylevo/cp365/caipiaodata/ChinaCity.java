/*
 * Holds two lookup tables of Chinese provinces and their cities for selection by position, each
 * table pairing an array of province names with a list of city arrays at the same index.
 * getSheng's 34 names pair with the cities list, which the constructor fills once through setCity;
 * getProvince's 31 names pair with the shi list, which getShi rebuilds through setShi on every
 * call. A caller passes a province's index in one of the name arrays to the matching getter,
 * getCity or getShi, to get that province's cities. The two orders differ, so an index from one
 * name array must not be used with the other getter.
 */
package com.sylevo.cp365.caipiaodata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChinaCity {
	Map provinces = new HashMap();
	/**
	 * Filled once by the constructor with 34 city arrays whose positions follow getSheng();
	 * calling setCity again appends another 34 after them, so positions 0 to 33 keep their
	 * contents while the list grows.
	 */
	ArrayList<String[]> cities = new ArrayList<String[]>();
	/**
	 * Null until getShi first runs; a direct call to setShi before that throws a
	 * NullPointerException because there is no list to add to.
	 */
	ArrayList<String[]> shi; 
	public ChinaCity() {
		setCity();
	}
	
	/**
	 * Returns the stored array itself, not a copy, so a caller that writes into it changes what
	 * later calls return. An index outside 0 to 33 makes ArrayList.get throw
	 * IndexOutOfBoundsException. For example, getCity(12) returns the 21 Guangdong cities,
	 * matching getSheng()[12].
	 */
	public String[] getCity(int position) {
		return cities.get(position);
	}
	
	/**
	 * Builds a new 31-entry array on each call, covering the mainland provinces only, in the order
	 * that setShi follows; for example, index 0 is Guangdong and setShi's first array holds the
	 * Guangdong cities.
	 */
	public String[]  getProvince() {
		String[] sheng = new String[31];
		sheng[0]="广东省";
		sheng[1]="江苏省";
		sheng[2]="山东省";
		sheng[3]="浙江省";
		sheng[4]="河南省";
		sheng[5]="河北省";
		sheng[6]="四川省";
		sheng[7]="湖北省";
		sheng[8]="湖南省";
		sheng[9]="上海市";
		sheng[10]="北京市";
		sheng[11]="福建省";
		sheng[12]="安徽省";
		sheng[13]="陕西省";
		sheng[14]="天津市";
		sheng[15]="重庆市";
		sheng[16]="江西省";
		sheng[17]="内蒙古自治区";
		sheng[18]="广西壮族自治区";
		sheng[19]="云南省";
		sheng[20]="山西省";
		sheng[21]="黑龙江省";
		sheng[22]="辽宁省";
		sheng[23]="吉林省";
		sheng[24]="贵州省";
		sheng[25]="新疆维吾尔自治区";
		sheng[26]="甘肃省";
		sheng[27]="海南省";
		sheng[28]="宁夏回族自治区";
		sheng[29]="青海省";
		sheng[30]="西藏自治区";
		return sheng;
	}
	
	/**
	 * Builds a new 34-entry array on each call that also includes Taiwan, Hong Kong and Macau, at
	 * positions 4, 32 and 23; its order is the one setCity follows, and it differs from
	 * getProvince's order.
	 */
	public String[] getSheng() {
		String[] sheng = new String[34];
		sheng[0]="北京市";
		sheng[1]="上海市";
		sheng[2]="云南省";
		sheng[3]="内蒙古自治区";
		sheng[4]="台湾省";
		sheng[5]="吉林省";
		sheng[6]="四川省";
		sheng[7]="天津市";
		sheng[8]="宁夏回族自治区";
		sheng[9]="安徽省";
		sheng[10]="山东省";
		sheng[11]="山西省";
		sheng[12]="广东省";
		sheng[13]="广西壮族自治区";
		sheng[14]="新疆维吾尔自治区";
		sheng[15]="江苏省";
		sheng[16]="江西省";
		sheng[17]="河北省";
		sheng[18]="河南省";
		sheng[19]="浙江省";
		sheng[20]="海南省";
		sheng[21]="湖北省";
		sheng[22]="湖南省";
		sheng[23]="澳门特别行政区";
		sheng[24]="甘肃省";
		sheng[25]="福建省";
		sheng[26]="西藏自治区";
		sheng[27]="贵州省";
		sheng[28]="辽宁省";
		sheng[29]="重庆市";
		sheng[30]="陕西省";
		sheng[31]="青海省";
		sheng[32]="香港特别行政区";
		sheng[33]="黑龙江省";
		return sheng;
	}
	
	/**
	 * Every call rebuilds the whole table, allocating 31 new arrays, so its cost does not shrink
	 * on repeated use. For example, getShi(9) returns a one-element array holding Shanghai,
	 * matching getProvince()[9]. An index outside 0 to 30 throws IndexOutOfBoundsException only
	 * after the rebuild.
	 */
	public String[] getShi(int position) {
		// The fresh list is what keeps each call's indices starting at zero, and it also prevents
		// the NullPointerException setShi would throw on the first call.
		shi = new ArrayList<String[]>();
		setShi();
		// setShi has just added exactly 31 entries, so valid positions are 0 to 30.
		return shi.get(position);
	}
	
	// city lists, indexed in the same order as getSheng()
	public void setCity() {
		// Each add here takes the next position, so the order of these statements is the index
		// mapping; inserting or moving a line shifts every later province out of step with
		// getSheng().
		cities.add(new String[] {"北京市"});
		cities.add(new String[] {"上海市"});
		cities.add(new String[] {"临沧市","丽江市","保山市","大理白族自治州", "德宏傣族景颇族自治州", "怒江傈僳族自治州", "文山壮族苗族自治州", "昆明市", "昭通市", "普洱市", "曲靖市", "楚雄彝族自治州", "玉溪市", "红河哈尼族彝族自治州", "西双版纳傣族自治州", "迪庆藏族自治州"});
		cities.add(new String[] {"乌兰察布市","乌海市","兴安盟","包头市","呼伦贝尔市","呼和浩特市","巴彦淖尔市","赤峰市","通辽市","鄂尔多斯市","锡林郭勒盟", "阿拉善盟"});
		// Position 4 is Taiwan, and it gets an empty array rather than null, so callers receive a
		// zero-length result instead of an exception.
		cities.add(new String[] {});
		cities.add(new String[] {"吉林市","四平市","延边朝鲜族自治州","松原市","白城市","白山市","辽源市","通化市","长春市"});
		cities.add(new String[] {"乐山市","内江市", "凉山彝族自治州","南充市","宜宾市","巴中市","广元市","广安市","德阳市","成都市","攀枝花市", "泸州市","甘孜藏族自治州","眉山市","绵阳市","自贡市","资阳市","达州市","遂宁市","阿坝藏族羌族自治州","雅安市"});
		cities.add(new String[] {"天津市"});
		cities.add(new String[] {"中卫市","吴忠市","固原市","石嘴山市","银川市"});
		cities.add(new String[] {"亳州市","六安市","合肥市","安庆市","宣城市","宿州市","巢湖市", "池州市", "淮北市", "淮南市", "滁州市", "芜湖市","蚌埠市","铜陵市","阜阳市","马鞍山市","黄山市"});
		cities.add(new String[] {"东营市", "临沂市", "威海市", "德州市", "日照市", "枣庄市", "泰安市", "济南市", "济宁市", "淄博市", "滨州市", "潍坊市", "烟台市", "聊城市", "莱芜市", "菏泽市", "青岛市"});
		cities.add(new String[] {"临汾市","吕梁市","大同市","太原市","忻州市","晋中市","晋城市","朔州市","运城市","长治市", "阳泉市"});
		cities.add(new String[] {"东莞市", "中山市","云浮市","佛山市","广州市","惠州市","揭阳市","梅州市","汕头市", "汕尾市","江门市", "河源市", "深圳市", "清远市","湛江市", "潮州市", "珠海市", "肇庆市", "茂名市", "阳江市","韶关市"});
		cities.add(new String[] {"北海市", "南宁市", "崇左市","来宾市","柳州市","桂林市","梧州市","河池市","玉林市","百色市", "贵港市", "贺州市","钦州市", "防城港市"});
		cities.add(new String[] {"乌鲁木齐市", "伊犁哈萨克自治州", "克孜勒苏柯尔克孜自治州", "克拉玛依市", "博尔塔拉蒙古自治州", "吐鲁番地区", "和田地区", "哈密地区", "喀什地区","塔城地区", "巴音郭楞蒙古自治州", "昌吉回族自治州", "自治区直辖县级行政单位", "阿克苏地区","阿勒泰地区"});
		cities.add(new String[] {"南京市","南通市","宿迁市","常州市","徐州市", "扬州市","无锡市","泰州市","淮安市","盐城市","苏州市","连云港市", "镇江市"});
		cities.add(new String[] {"上饶市", "九江市", "南昌市", "吉安市", "宜春市", "抚州市", "新余市", "景德镇市", "萍乡市", "赣州市", "鹰潭市"});
		cities.add(new String[] {"保定市", "唐山市", "廊坊市", "张家口市", "承德市", "沧州市", "石家庄市", "秦皇岛市", "衡水市", "邢台市", "邯郸市"});
		cities.add(new String[] {"三门峡市","信阳市", "南阳市", "周口市", "商丘市", "安阳市", "平顶山市", "开封市", "新乡市", "洛阳市", "漯河市", "濮阳市", "焦作市", "许昌市", "郑州市", "驻马店市", "鹤壁市"});
		cities.add(new String[] {"丽水市", "台州市", "嘉兴市", "宁波市", "杭州市", "温州市", "湖州市", "绍兴市", "舟山市", "衢州市", "金华市"});
		cities.add(new String[] {"三亚市","海口市","省直辖县级行政单位"});
		cities.add(new String[] {"十堰市", "咸宁市", "孝感市", "宜昌市", "恩施土家族苗族自治州", "武汉市", "省直辖县级行政单位", "荆州市", "荆门市", "襄樊市", "鄂州市", "随州市", "黄冈市", "黄石市"});
		cities.add(new String[] {"娄底市","岳阳市", "常德市", "张家界市", "怀化市", "株洲市", "永州市", "湘潭市", "湘西土家族苗族自治州", "益阳市", "衡阳市", "邵阳市", "郴州市", "长沙市"});
		// Position 23, Macau, gets an empty array, like Taiwan's entry above.
		cities.add(new String[] {});
		cities.add(new String[] {"临夏回族自治州","兰州市", "嘉峪关市", "天水市", "定西市", "平凉市", "庆阳市", "张掖市", "武威市", "甘南藏族自治州", "白银市", "酒泉市", "金昌市", "陇南市"});
		cities.add(new String[] {"三明市","南平市","厦门市","宁德市","泉州市","漳州市","福州市","莆田市","龙岩市"});
		cities.add(new String[] {"山南地区","拉萨市","日喀则地区", "昌都地区", "林芝地区", "那曲地区", "阿里地区"});
		cities.add(new String[] {"六盘水市","安顺市","毕节地区","贵阳市","遵义市","铜仁地区","黔东南苗族侗族自治州","黔南布依族苗族自治州","黔西南布依族苗族自治州"});
		cities.add(new String[] {"丹东市","大连市","抚顺市","朝阳市","本溪市","沈阳市","盘锦市","营口市","葫芦岛市","辽阳市","铁岭市","锦州市","阜新市","鞍山市"});
		// The Chongqing entry lists four names, while the Beijing, Shanghai and Tianjin entries
		// each hold only the municipality's own name.
		cities.add(new String[] {"重庆市","涪陵市", "黔江市", "万州市"});
		cities.add(new String[] {"咸阳市","商洛市","安康市","宝鸡市","延安市","榆林市","汉中市","渭南市","西安市","铜川市"});
		cities.add(new String[] {"果洛藏族自治州","海东地区","海北藏族自治州","海南藏族自治州","海西蒙古族藏族自治州","玉树藏族自治州","西宁市","黄南藏族自治州"});
		// Position 32, Hong Kong, also gets an empty array, which leaves Heilongjiang as the 34th
		// and last entry, at position 33.
		cities.add(new String[] {});
		cities.add(new String[] {"七台河市","伊春市","佳木斯市","双鸭山市", "哈尔滨市", "大兴安岭地区", "大庆市", "牡丹江市", "绥化市", "鸡西市", "鹤岗市", "黑河市", "齐齐哈尔市"});
	}
	// city lists, indexed in the same order as getProvince()
	public void setShi() {
		// These city arrays duplicate those in setCity, but they are added in getProvince's order,
		// so a change to one province's cities has to be made in both methods.
		shi.add(new String[] {"东莞市","中山市","云浮市","佛山市","广州市","惠州市","揭阳市","梅州市","汕头市", "汕尾市","江门市", "河源市", "深圳市", "清远市","湛江市", "潮州市", "珠海市", "肇庆市", "茂名市", "阳江市","韶关市"});
		shi.add(new String[] {"南京市","南通市","宿迁市","常州市","徐州市", "扬州市","无锡市","泰州市","淮安市","盐城市","苏州市","连云港市", "镇江市"});
		shi.add(new String[] {"东营市", "临沂市", "威海市", "德州市", "日照市", "枣庄市", "泰安市", "济南市", "济宁市", "淄博市", "滨州市", "潍坊市", "烟台市", "聊城市", "莱芜市", "菏泽市", "青岛市"});
		shi.add(new String[] {"丽水市", "台州市", "嘉兴市", "宁波市", "杭州市", "温州市", "湖州市", "绍兴市", "舟山市", "衢州市", "金华市"});
		shi.add(new String[] {"三门峡市","信阳市", "南阳市", "周口市", "商丘市", "安阳市", "平顶山市", "开封市", "新乡市", "洛阳市", "漯河市", "濮阳市", "焦作市", "许昌市", "郑州市", "驻马店市", "鹤壁市"});
		shi.add(new String[] {"保定市", "唐山市", "廊坊市", "张家口市", "承德市", "沧州市", "石家庄市", "秦皇岛市", "衡水市", "邢台市", "邯郸市"});
		shi.add(new String[] {"乐山市","内江市", "凉山彝族自治州","南充市","宜宾市","巴中市","广元市","广安市","德阳市","成都市","攀枝花市", "泸州市","甘孜藏族自治州","眉山市","绵阳市","自贡市","资阳市","达州市","遂宁市","阿坝藏族羌族自治州","雅安市"});
		shi.add(new String[] {"十堰市", "咸宁市", "孝感市", "宜昌市", "恩施土家族苗族自治州", "武汉市", "省直辖县级行政单位", "荆州市", "荆门市", "襄樊市", "鄂州市", "随州市", "黄冈市", "黄石市"});
		shi.add(new String[] {"娄底市","岳阳市", "常德市", "张家界市", "怀化市", "株洲市", "永州市", "湘潭市", "湘西土家族苗族自治州", "益阳市", "衡阳市", "邵阳市", "郴州市", "长沙市"});
		// Positions 9 and 10 are Shanghai and Beijing, the reverse of their order in setCity,
		// where Beijing comes first.
		shi.add(new String[] {"上海市"});
		shi.add(new String[] {"北京市"});
		shi.add(new String[] {"三明市","南平市","厦门市","宁德市","泉州市","漳州市","福州市","莆田市","龙岩市"});
		shi.add(new String[] {"亳州市","六安市","合肥市","安庆市","宣城市","宿州市","巢湖市", "池州市", "淮北市", "淮南市", "滁州市", "芜湖市","蚌埠市","铜陵市","阜阳市","马鞍山市","黄山市"});
		shi.add(new String[] {"咸阳市","商洛市","安康市","宝鸡市","延安市","榆林市","汉中市","渭南市","西安市","铜川市"});
		shi.add(new String[] {"天津市"});
		shi.add(new String[] {"重庆市","涪陵市", "黔江市", "万州市"});
		shi.add(new String[] {"上饶市", "九江市", "南昌市", "吉安市", "宜春市", "抚州市", "新余市", "景德镇市", "萍乡市", "赣州市", "鹰潭市"});
		shi.add(new String[] {"乌兰察布市","乌海市","兴安盟","包头市","呼伦贝尔市","呼和浩特市","巴彦淖尔市","赤峰市","通辽市","鄂尔多斯市","锡林郭勒盟", "阿拉善盟"});
		shi.add(new String[] {"北海市", "南宁市", "崇左市","来宾市","柳州市","桂林市","梧州市","河池市","玉林市","百色市", "贵港市", "贺州市","钦州市", "防城港市"});
		shi.add(new String[] {"临沧市","丽江市","保山市","大理白族自治州", "德宏傣族景颇族自治州", "怒江傈僳族自治州", "文山壮族苗族自治州", "昆明市", "昭通市", "普洱市", "曲靖市", "楚雄彝族自治州", "玉溪市", "红河哈尼族彝族自治州", "西双版纳傣族自治州", "迪庆藏族自治州"});
		shi.add(new String[] {"临汾市","吕梁市","大同市","太原市","忻州市","晋中市","晋城市","朔州市","运城市","长治市", "阳泉市"});
		shi.add(new String[] {"七台河市","伊春市","佳木斯市","双鸭山市", "哈尔滨市", "大兴安岭地区", "大庆市", "牡丹江市", "绥化市", "鸡西市", "鹤岗市", "黑河市", "齐齐哈尔市"});
		shi.add(new String[] {"丹东市","大连市","抚顺市","朝阳市","本溪市","沈阳市","盘锦市","营口市","葫芦岛市","辽阳市","铁岭市","锦州市","阜新市","鞍山市"});
		shi.add(new String[] {"吉林市","四平市","延边朝鲜族自治州","松原市","白城市","白山市","辽源市","通化市","长春市"});
		shi.add(new String[] {"六盘水市","安顺市","毕节地区","贵阳市","遵义市","铜仁地区","黔东南苗族侗族自治州","黔南布依族苗族自治州","黔西南布依族苗族自治州"});
		shi.add(new String[] {"乌鲁木齐市", "伊犁哈萨克自治州", "克孜勒苏柯尔克孜自治州", "克拉玛依市", "博尔塔拉蒙古自治州", "吐鲁番地区", "和田地区", "哈密地区", "喀什地区","塔城地区", "巴音郭楞蒙古自治州", "昌吉回族自治州", "自治区直辖县级行政单位", "阿克苏地区","阿勒泰地区"});
		shi.add(new String[] {"临夏回族自治州","兰州市", "嘉峪关市", "天水市", "定西市", "平凉市", "庆阳市", "张掖市", "武威市", "甘南藏族自治州", "白银市", "酒泉市", "金昌市", "陇南市"});
		shi.add(new String[] {"三亚市","海口市","省直辖县级行政单位"});
		shi.add(new String[] {"中卫市","吴忠市","固原市","石嘴山市","银川市"});
		shi.add(new String[] {"果洛藏族自治州","海东地区","海北藏族自治州","海南藏族自治州","海西蒙古族藏族自治州","玉树藏族自治州","西宁市","黄南藏族自治州"});
		shi.add(new String[] {"山南地区","拉萨市","日喀则地区", "昌都地区", "林芝地区", "那曲地区", "阿里地区"});
	}
}
