/*
 * Draws a horizontal gauge for one parameter into an off-screen ARGB bitmap: a row of vertical
 * colored stripes whose outline comes from the stripes table, shaded from green on the left to red
 * on the right, brightened up to the current value and dimmed past it, with the parameter's peak,
 * name, value and unit drawn over it. The expected call order is the constructor with a Parameters
 * source, then SetClientSize, which creates the bitmap and canvas and derives all geometry, then
 * SetActiveParameter, which caches the parameter's name, unit and range. After that, GetBarBitmap
 * can be called repeatedly; each call re-reads the live value and repaints the same bitmap. All
 * drawing state lives in fields shared between calls, so GetBarBitmap resets its loop state at the
 * start of every call.
 */
package com.caltatra.multidisplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.caltatra.parameters.Parameters;

/**
 * Holds one reusable bitmap, canvas and paint; the object is not built for concurrent use, since
 * every call mutates shared fields.
 */
class Bar
{
	/**
	 * Each row holds a reference x and two y endpoints in a 900 by 285 reference frame. Rows are
	 * looked up by row index, scaled by scaleX and scaleY, and never by their first value. A
	 * vertical line is drawn between the two y values, and drawLine does not care which one is
	 * larger, so rows where the second column exceeds the third are still valid.
	 */
	final static Integer[][] stripes  =    {{0, 243, 285},
											 {1, 242, 284},
											 {2, 241, 284},
											 {3, 240, 283},
											 {4, 239, 282},
											 {5, 238, 281},
											 {6, 237, 281},
											 {7, 237, 280},
											 {8, 236, 279},
											 {9, 235, 278},
											 {10, 234, 277},
											 {11, 233, 277},
											 {12, 232, 276},
											 {13, 231, 275},
											 {14, 230, 274},
											 {15, 229, 274},
											 {16, 229, 273},
											 {17, 228, 272},
											 {18, 227, 271},
											 {19, 226, 271},
											 {20, 225, 270},
											 {21, 224, 269},
											 {22, 223, 269},
											 {23, 223, 268},
											 {24, 222, 267},
											 {25, 221, 266},
											 {26, 220, 266},
											 {27, 219, 265},
											 {28, 218, 264},
											 {29, 218, 263},
											 {30, 217, 263},
											 {31, 216, 262},
											 {32, 215, 261},
											 {33, 214, 261},
											 {34, 213, 260},
											 {35, 213, 259},
											 {36, 212, 259},
											 {37, 211, 258},
											 {38, 210, 257},
											 {39, 209, 256},
											 {40, 208, 256},
											 {41, 208, 255},
											 {42, 207, 254},
											 {43, 206, 254},
											 {44, 205, 253},
											 {45, 204, 252},
											 {46, 204, 252},
											 {47, 203, 251},
											 {48, 202, 250},
											 {49, 201, 250},
											 {50, 200, 249},
											 {51, 200, 248},
											 {52, 199, 248},
											 {53, 198, 247},
											 {54, 197, 246},
											 {55, 197, 246},
											 {56, 196, 245},
											 {57, 195, 244},
											 {58, 194, 244},
											 {59, 194, 243},
											 {60, 193, 243},
											 {61, 192, 242},
											 {62, 191, 241},
											 {63, 191, 241},
											 {64, 190, 240},
											 {65, 189, 239},
											 {66, 188, 239},
											 {67, 188, 238},
											 {68, 187, 237},
											 {69, 186, 237},
											 {70, 185, 236},
											 {71, 185, 236},
											 {72, 184, 235},
											 {73, 183, 234},
											 {74, 182, 234},
											 {75, 182, 233},
											 {76, 181, 232},
											 {77, 180, 232},
											 {78, 179, 231},
											 {79, 179, 231},
											 {80, 178, 230},
											 {81, 177, 229},
											 {82, 176, 229},
											 {83, 176, 228},
											 {84, 175, 228},
											 {85, 174, 227},
											 {86, 174, 226},
											 {87, 173, 226},
											 {88, 172, 225},
											 {89, 171, 172},
											 {89, 225, 171},
											 {90, 224, 170},
											 {91, 223, 169},
											 {92, 223, 169},
											 {93, 222, 168},
											 {94, 222, 167},
											 {95, 221, 167},
											 {96, 221, 166},
											 {97, 220, 165},
											 {98, 219, 165},
											 {99, 219, 164},
											 {100, 218, 163},
											 {101, 218, 163},
											 {102, 217, 162},
											 {103, 217, 161},
											 {104, 216, 161},
											 {105, 215, 160},
											 {106, 215, 159},
											 {107, 214, 159},
											 {108, 214, 158},
											 {109, 213, 157},
											 {110, 213, 157},
											 {111, 212, 156},
											 {112, 212, 155},
											 {113, 211, 155},
											 {114, 210, 154},
											 {115, 210, 153},
											 {116, 209, 153},
											 {117, 209, 152},
											 {118, 208, 151},
											 {119, 208, 151},
											 {120, 207, 150},
											 {121, 207, 150},
											 {122, 206, 149},
											 {123, 205, 148},
											 {124, 205, 148},
											 {125, 204, 147},
											 {126, 204, 146},
											 {127, 203, 146},
											 {128, 203, 145},
											 {129, 202, 144},
											 {130, 202, 144},
											 {131, 201, 143},
											 {132, 201, 143},
											 {133, 200, 142},
											 {134, 200, 141},
											 {135, 199, 141},
											 {136, 199, 140},
											 {137, 198, 140},
											 {138, 198, 139},
											 {139, 197, 138},
											 {140, 197, 138},
											 {141, 196, 137},
											 {142, 196, 137},
											 {143, 195, 136},
											 {144, 195, 135},
											 {145, 194, 135},
											 {146, 194, 134},
											 {147, 193, 134},
											 {148, 193, 133},
											 {149, 192, 132},
											 {150, 192, 132},
											 {151, 191, 131},
											 {152, 191, 131},
											 {153, 190, 130},
											 {154, 190, 129},
											 {155, 189, 129},
											 {156, 189, 128},
											 {157, 188, 128},
											 {158, 188, 127},
											 {159, 187, 126},
											 {160, 187, 126},
											 {161, 186, 125},
											 {162, 186, 125},
											 {163, 185, 124},
											 {164, 185, 124},
											 {165, 184, 123},
											 {166, 184, 123},
											 {167, 184, 122},
											 {168, 183, 121},
											 {169, 183, 121},
											 {170, 182, 120},
											 {171, 182, 120},
											 {172, 181, 119},
											 {173, 181, 119},
											 {174, 180, 118},
											 {175, 180, 117},
											 {176, 179, 117},
											 {177, 179, 116},
											 {178, 179, 116},
											 {179, 178, 115},
											 {180, 178, 115},
											 {181, 177, 114},
											 {182, 177, 114},
											 {183, 176, 113},
											 {184, 176, 113},
											 {185, 175, 112},
											 {186, 175, 112},
											 {187, 174, 111},
											 {188, 174, 111},
											 {189, 174, 110},
											 {190, 173, 110},
											 {191, 173, 109},
											 {192, 172, 109},
											 {193, 172, 108},
											 {194, 171, 107},
											 {195, 171, 107},
											 {196, 171, 106},
											 {197, 170, 106},
											 {198, 170, 105},
											 {199, 169, 105},
											 {200, 169, 104},
											 {201, 169, 104},
											 {202, 168, 103},
											 {203, 168, 103},
											 {204, 167, 102},
											 {205, 167, 102},
											 {206, 166, 101},
											 {207, 166, 101},
											 {208, 166, 100},
											 {209, 165, 100},
											 {210, 165, 99},
											 {211, 164, 99},
											 {212, 164, 98},
											 {213, 164, 98},
											 {214, 163, 97},
											 {215, 163, 97},
											 {216, 162, 96},
											 {217, 162, 96},
											 {218, 162, 95},
											 {219, 161, 95},
											 {220, 161, 94},
											 {221, 160, 94},
											 {222, 160, 93},
											 {223, 160, 93},
											 {224, 159, 92},
											 {225, 159, 92},
											 {226, 159, 91},
											 {227, 158, 91},
											 {228, 158, 91},
											 {229, 157, 90},
											 {230, 157, 90},
											 {231, 157, 89},
											 {232, 156, 89},
											 {233, 156, 88},
											 {234, 155, 88},
											 {235, 155, 87},
											 {236, 155, 87},
											 {237, 154, 86},
											 {238, 154, 86},
											 {239, 154, 85},
											 {240, 153, 85},
											 {241, 153, 85},
											 {242, 153, 84},
											 {243, 152, 84},
											 {244, 152, 83},
											 {245, 151, 83},
											 {246, 151, 82},
											 {247, 151, 82},
											 {248, 150, 81},
											 {249, 150, 81},
											 {250, 150, 80},
											 {251, 149, 80},
											 {252, 149, 80},
											 {253, 149, 79},
											 {254, 148, 79},
											 {255, 148, 78},
											 {256, 148, 78},
											 {257, 147, 77},
											 {258, 147, 77},
											 {259, 147, 76},
											 {260, 146, 76},
											 {261, 146, 76},
											 {262, 146, 75},
											 {263, 145, 75},
											 {264, 145, 74},
											 {265, 145, 74},
											 {266, 144, 73},
											 {267, 144, 73},
											 {268, 144, 73},
											 {269, 143, 72},
											 {270, 143, 72},
											 {271, 143, 71},
											 {272, 142, 71},
											 {273, 142, 71},
											 {274, 142, 70},
											 {275, 141, 70},
											 {276, 141, 69},
											 {277, 141, 69},
											 {278, 140, 69},
											 {279, 140, 68},
											 {280, 140, 68},
											 {281, 140, 67},
											 {282, 139, 67},
											 {283, 139, 67},
											 {284, 139, 66},
											 {285, 138, 66},
											 {286, 138, 65},
											 {287, 138, 65},
											 {288, 137, 65},
											 {289, 137, 64},
											 {290, 137, 64},
											 {291, 136, 64},
											 {292, 136, 63},
											 {293, 136, 63},
											 {294, 136, 62},
											 {295, 135, 62},
											 {296, 135, 62},
											 {297, 135, 61},
											 {298, 134, 61},
											 {299, 134, 60},
											 {300, 134, 60},
											 {301, 134, 60},
											 {302, 133, 59},
											 {303, 133, 59},
											 {304, 133, 59},
											 {305, 132, 58},
											 {306, 132, 58},
											 {307, 132, 57},
											 {308, 132, 57},
											 {309, 131, 57},
											 {310, 131, 56},
											 {311, 131, 56},
											 {312, 131, 56},
											 {313, 130, 55},
											 {314, 130, 55},
											 {315, 130, 55},
											 {316, 130, 54},
											 {317, 129, 54},
											 {318, 129, 53},
											 {319, 129, 53},
											 {320, 128, 53},
											 {321, 128, 52},
											 {322, 128, 52},
											 {323, 128, 52},
											 {324, 127, 51},
											 {325, 127, 51},
											 {326, 127, 51},
											 {327, 127, 50},
											 {328, 126, 50},
											 {329, 126, 50},
											 {330, 126, 49},
											 {331, 126, 49},
											 {332, 125, 49},
											 {333, 125, 48},
											 {334, 125, 48},
											 {335, 125, 48},
											 {336, 125, 47},
											 {337, 124, 47},
											 {338, 124, 47},
											 {339, 124, 46},
											 {340, 124, 46},
											 {341, 123, 46},
											 {342, 123, 45},
											 {343, 123, 45},
											 {344, 123, 45},
											 {345, 122, 44},
											 {346, 122, 44},
											 {347, 122, 44},
											 {348, 122, 43},
											 {349, 122, 43},
											 {350, 121, 43},
											 {351, 121, 42},
											 {352, 121, 42},
											 {353, 121, 42},
											 {354, 120, 42},
											 {355, 120, 41},
											 {356, 120, 41},
											 {357, 120, 41},
											 {358, 120, 40},
											 {359, 119, 40},
											 {360, 119, 40},
											 {361, 119, 39},
											 {362, 119, 39},
											 {363, 119, 39},
											 {364, 118, 38},
											 {365, 118, 38},
											 {366, 118, 38},
											 {367, 118, 38},
											 {368, 118, 37},
											 {369, 117, 37},
											 {370, 117, 37},
											 {371, 117, 36},
											 {372, 117, 36},
											 {373, 117, 36},
											 {374, 117, 36},
											 {375, 116, 35},
											 {376, 116, 35},
											 {377, 116, 35},
											 {378, 116, 34},
											 {379, 116, 34},
											 {380, 115, 34},
											 {381, 115, 34},
											 {382, 115, 33},
											 {383, 115, 33},
											 {384, 115, 33},
											 {385, 114, 32},
											 {386, 114, 32},
											 {387, 114, 32},
											 {388, 114, 32},
											 {389, 114, 31},
											 {390, 114, 31},
											 {391, 113, 31},
											 {392, 113, 31},
											 {393, 113, 30},
											 {394, 113, 30},
											 {395, 113, 30},
											 {396, 113, 30},
											 {397, 112, 29},
											 {398, 112, 29},
											 {399, 112, 29},
											 {400, 112, 28},
											 {401, 112, 28},
											 {402, 112, 28},
											 {403, 112, 28},
											 {404, 111, 27},
											 {405, 111, 27},
											 {406, 111, 27},
											 {407, 111, 27},
											 {408, 111, 27},
											 {409, 111, 26},
											 {410, 111, 26},
											 {411, 110, 26},
											 {412, 110, 26},
											 {413, 110, 25},
											 {414, 110, 25},
											 {415, 110, 25},
											 {416, 110, 25},
											 {417, 110, 24},
											 {418, 109, 24},
											 {419, 109, 24},
											 {420, 109, 24},
											 {421, 109, 23},
											 {422, 109, 23},
											 {423, 109, 23},
											 {424, 109, 23},
											 {425, 109, 22},
											 {426, 108, 22},
											 {427, 108, 22},
											 {428, 108, 22},
											 {429, 108, 22},
											 {430, 108, 21},
											 {431, 108, 21},
											 {432, 108, 21},
											 {433, 108, 21},
											 {434, 108, 20},
											 {435, 107, 20},
											 {436, 107, 20},
											 {437, 107, 20},
											 {438, 107, 20},
											 {439, 107, 19},
											 {440, 107, 19},
											 {441, 107, 19},
											 {442, 107, 19},
											 {443, 107, 19},
											 {444, 107, 18},
											 {445, 106, 18},
											 {446, 106, 18},
											 {447, 106, 18},
											 {448, 106, 18},
											 {449, 106, 17},
											 {450, 106, 17},
											 {451, 106, 17},
											 {452, 106, 17},
											 {453, 106, 17},
											 {454, 106, 16},
											 {455, 106, 16},
											 {456, 105, 16},
											 {457, 105, 16},
											 {458, 105, 16},
											 {459, 105, 15},
											 {460, 105, 15},
											 {461, 105, 15},
											 {462, 105, 15},
											 {463, 105, 15},
											 {464, 105, 15},
											 {465, 105, 14},
											 {466, 105, 14},
											 {467, 105, 14},
											 {468, 105, 14},
											 {469, 105, 14},
											 {470, 104, 13},
											 {471, 104, 13},
											 {472, 104, 13},
											 {473, 104, 13},
											 {474, 104, 13},
											 {475, 104, 13},
											 {476, 104, 12},
											 {477, 104, 12},
											 {478, 104, 12},
											 {479, 104, 12},
											 {480, 104, 12},
											 {481, 104, 12},
											 {482, 104, 11},
											 {483, 104, 11},
											 {484, 104, 11},
											 {485, 104, 11},
											 {486, 104, 11},
											 {487, 103, 11},
											 {488, 103, 10},
											 {489, 103, 10},
											 {490, 103, 10},
											 {491, 103, 10},
											 {492, 103, 10},
											 {493, 103, 10},
											 {494, 103, 10},
											 {495, 103, 9},
											 {496, 103, 9},
											 {497, 103, 9},
											 {498, 103, 9},
											 {499, 103, 9},
											 {500, 103, 9},
											 {501, 103, 9},
											 {502, 103, 8},
											 {503, 103, 8},
											 {504, 103, 8},
											 {505, 103, 8},
											 {506, 103, 8},
											 {507, 103, 8},
											 {508, 103, 8},
											 {509, 103, 8},
											 {510, 103, 7},
											 {511, 103, 7},
											 {512, 103, 7},
											 {513, 103, 7},
											 {514, 103, 7},
											 {515, 103, 7},
											 {516, 103, 7},
											 {517, 103, 6},
											 {518, 103, 6},
											 {519, 103, 6},
											 {520, 103, 6},
											 {521, 103, 6},
											 {522, 103, 6},
											 {523, 103, 6},
											 {524, 103, 6},
											 {525, 103, 6},
											 {526, 103, 5},
											 {527, 103, 5},
											 {528, 103, 5},
											 {529, 103, 5},
											 {530, 103, 5},
											 {531, 103, 5},
											 {532, 103, 5},
											 {533, 103, 5},
											 {534, 103, 5},
											 {535, 103, 4},
											 {536, 103, 4},
											 {537, 103, 4},
											 {538, 103, 4},
											 {539, 103, 4},
											 {540, 103, 4},
											 {541, 103, 4},
											 {542, 103, 4},
											 {543, 103, 4},
											 {544, 103, 4},
											 {545, 103, 3},
											 {546, 103, 3},
											 {547, 103, 3},
											 {548, 103, 3},
											 {549, 103, 3},
											 {550, 103, 3},
											 {551, 103, 3},
											 {552, 104, 3},
											 {553, 104, 3},
											 {554, 104, 3},
											 {555, 104, 3},
											 {556, 104, 3},
											 {557, 104, 2},
											 {558, 104, 2},
											 {559, 104, 2},
											 {560, 104, 2},
											 {561, 104, 2},
											 {562, 104, 2},
											 {563, 104, 2},
											 {564, 104, 2},
											 {565, 104, 2},
											 {566, 104, 2},
											 {567, 104, 2},
											 {568, 104, 2},
											 {569, 104, 2},
											 {570, 104, 2},
											 {571, 104, 2},
											 {572, 105, 1},
											 {573, 105, 1},
											 {574, 105, 1},
											 {575, 105, 1},
											 {576, 105, 1},
											 {577, 105, 1},
											 {578, 105, 1},
											 {579, 105, 1},
											 {580, 105, 1},
											 {581, 105, 1},
											 {582, 105, 1},
											 {583, 105, 1},
											 {584, 106, 1},
											 {585, 106, 1},
											 {586, 106, 1},
											 {587, 106, 1},
											 {588, 106, 1},
											 {589, 106, 1},
											 {590, 106, 1},
											 {591, 106, 0},
											 {592, 106, 0},
											 {593, 106, 0},
											 {594, 106, 0},
											 {595, 106, 0},
											 {596, 107, 0},
											 {597, 107, 0},
											 {598, 107, 0},
											 {599, 107, 0},
											 {600, 107, 0},
											 {601, 107, 0},
											 {602, 107, 0},
											 {603, 107, 0},
											 {604, 107, 0},
											 {605, 107, 0},
											 {606, 108, 0},
											 {607, 108, 0},
											 {608, 108, 0},
											 {609, 108, 0},
											 {610, 108, 0},
											 {611, 108, 0},
											 {612, 108, 0},
											 {613, 108, 0},
											 {614, 109, 0},
											 {615, 109, 0},
											 {616, 109, 0},
											 {617, 109, 0},
											 {618, 109, 0},
											 {619, 109, 0},
											 {620, 109, 0},
											 {621, 109, 0},
											 {622, 110, 0},
											 {623, 110, 0},
											 {624, 110, 0},
											 {625, 110, 0},
											 {626, 110, 0},
											 {627, 110, 0},
											 {628, 110, 0},
											 {629, 111, 0},
											 {630, 111, 0},
											 {631, 111, 0},
											 {632, 111, 0},
											 {633, 111, 0},
											 {634, 111, 0},
											 {635, 111, 0},
											 {636, 112, 0},
											 {637, 112, 0},
											 {638, 112, 0},
											 {639, 112, 0},
											 {640, 112, 0},
											 {641, 112, 0},
											 {642, 112, 0},
											 {643, 113, 0},
											 {644, 113, 0},
											 {645, 113, 0},
											 {646, 113, 0},
											 {647, 113, 0},
											 {648, 113, 0},
											 {649, 114, 0},
											 {650, 114, 0},
											 {651, 114, 0},
											 {652, 114, 0},
											 {653, 114, 0},
											 {654, 115, 0},
											 {655, 115, 0},
											 {656, 115, 0},
											 {657, 115, 0},
											 {658, 115, 0},
											 {659, 115, 0},
											 {660, 116, 0},
											 {661, 116, 0},
											 {662, 116, 0},
											 {663, 116, 0},
											 {664, 116, 0},
											 {665, 116, 0},
											 {666, 117, 1},
											 {667, 117, 1},
											 {668, 117, 1},
											 {669, 117, 1},
											 {670, 117, 1},
											 {671, 118, 1},
											 {672, 118, 1},
											 {673, 118, 1},
											 {674, 118, 1},
											 {675, 118, 1},
											 {676, 119, 1},
											 {677, 119, 1},
											 {678, 119, 1},
											 {679, 119, 1},
											 {680, 119, 1},
											 {681, 120, 1},
											 {682, 120, 1},
											 {683, 120, 1},
											 {684, 120, 2},
											 {685, 120, 2},
											 {686, 121, 2},
											 {687, 121, 2},
											 {688, 121, 2},
											 {689, 121, 2},
											 {690, 122, 2},
											 {691, 122, 2},
											 {692, 122, 2},
											 {693, 122, 2},
											 {694, 123, 2},
											 {695, 123, 2},
											 {696, 123, 2},
											 {697, 123, 2},
											 {698, 123, 2},
											 {699, 124, 3},
											 {700, 124, 3},
											 {701, 124, 3},
											 {702, 124, 3},
											 {703, 125, 3},
											 {704, 125, 3},
											 {705, 125, 3},
											 {706, 125, 3},
											 {707, 126, 3},
											 {708, 126, 3},
											 {709, 126, 3},
											 {710, 126, 4},
											 {711, 127, 4},
											 {712, 127, 4},
											 {713, 127, 4},
											 {714, 127, 4},
											 {715, 128, 4},
											 {716, 128, 4},
											 {717, 128, 4},
											 {718, 128, 4},
											 {719, 129, 4},
											 {720, 129, 4},
											 {721, 129, 5},
											 {722, 129, 5},
											 {723, 130, 5},
											 {724, 130, 5},
											 {725, 130, 5},
											 {726, 130, 5},
											 {727, 131, 5},
											 {728, 131, 5},
											 {729, 131, 5},
											 {730, 132, 5},
											 {731, 132, 6},
											 {732, 132, 6},
											 {733, 132, 6},
											 {734, 133, 6},
											 {735, 133, 6},
											 {736, 133, 6},
											 {737, 134, 6},
											 {738, 134, 6},
											 {739, 134, 7},
											 {740, 134, 7},
											 {741, 135, 7},
											 {742, 135, 7},
											 {743, 135, 7},
											 {744, 136, 7},
											 {745, 136, 7},
											 {746, 136, 7},
											 {747, 136, 8},
											 {748, 137, 8},
											 {749, 137, 8},
											 {750, 137, 8},
											 {751, 138, 8},
											 {752, 138, 8},
											 {753, 138, 8},
											 {754, 139, 9},
											 {755, 139, 9},
											 {756, 139, 9},
											 {757, 140, 9},
											 {758, 140, 9},
											 {759, 140, 9},
											 {760, 140, 9},
											 {761, 141, 9},
											 {762, 141, 10},
											 {763, 141, 10},
											 {764, 142, 10},
											 {765, 142, 10},
											 {766, 142, 10},
											 {767, 143, 10},
											 {768, 143, 11},
											 {769, 143, 11},
											 {770, 144, 11},
											 {771, 144, 11},
											 {772, 144, 11},
											 {773, 145, 11},
											 {774, 145, 11},
											 {775, 145, 12},
											 {776, 146, 12},
											 {777, 146, 12},
											 {778, 146, 12},
											 {779, 147, 12},
											 {780, 147, 12},
											 {781, 148, 13},
											 {782, 148, 13},
											 {783, 148, 13},
											 {784, 149, 13},
											 {785, 149, 13},
											 {786, 149, 14},
											 {787, 150, 14},
											 {788, 150, 14},
											 {789, 150, 14},
											 {790, 151, 14},
											 {791, 151, 14},
											 {792, 151, 15},
											 {793, 152, 15},
											 {794, 152, 15},
											 {795, 152, 15},
											 {796, 153, 15},
											 {797, 153, 15},
											 {798, 154, 16},
											 {799, 154, 16},
											 {800, 154, 16},
											 {801, 155, 16},
											 {802, 155, 16},
											 {803, 155, 17},
											 {804, 156, 17},
											 {805, 156, 17},
											 {806, 157, 17},
											 {807, 157, 17},
											 {808, 157, 18},
											 {809, 158, 18},
											 {810, 158, 18},
											 {811, 159, 18},
											 {812, 159, 18},
											 {813, 159, 19},
											 {814, 160, 19},
											 {815, 160, 19},
											 {816, 161, 19},
											 {817, 161, 19},
											 {818, 161, 20},
											 {819, 162, 20},
											 {820, 162, 20},
											 {821, 162, 20},
											 {822, 163, 20},
											 {823, 163, 21},
											 {824, 164, 21},
											 {825, 164, 21},
											 {826, 164, 21},
											 {827, 165, 22},
											 {828, 165, 22},
											 {829, 166, 22},
											 {830, 166, 22},
											 {831, 166, 22},
											 {832, 167, 23},
											 {833, 167, 23},
											 {834, 168, 23},
											 {835, 168, 23},
											 {836, 169, 23},
											 {837, 169, 24},
											 {838, 169, 24},
											 {839, 170, 24},
											 {840, 170, 24},
											 {841, 171, 25},
											 {842, 171, 25},
											 {843, 172, 25},
											 {844, 172, 25},
											 {845, 172, 26},
											 {846, 173, 26},
											 {847, 173, 26},
											 {848, 174, 26},
											 {849, 174, 26},
											 {850, 175, 27},
											 {851, 175, 27},
											 {852, 176, 27},
											 {853, 176, 28},
											 {854, 177, 28},
											 {855, 177, 28},
											 {856, 177, 28},
											 {857, 178, 29},
											 {858, 178, 29},
											 {859, 179, 29},
											 {860, 179, 29},
											 {861, 180, 30},
											 {862, 180, 30},
											 {863, 181, 30},
											 {864, 181, 30},
											 {865, 182, 31},
											 {866, 182, 31},
											 {867, 182, 31},
											 {868, 183, 31},
											 {869, 183, 32},
											 {870, 184, 32},
											 {871, 184, 32},
											 {872, 185, 32},
											 {873, 185, 33},
											 {874, 186, 33},
											 {875, 186, 33},
											 {876, 187, 33},
											 {877, 187, 34},
											 {878, 188, 34},
											 {879, 188, 34},
											 {880, 189, 35},
											 {881, 189, 35},
											 {882, 190, 35},
											 {883, 190, 35},
											 {884, 191, 36},
											 {885, 191, 36},
											 {886, 192, 36},
											 {887, 192, 36},
											 {888, 193, 37},
											 {889, 193, 37},
											 {890, 194, 37},
											 {891, 194, 38},
											 {892, 195, 38},
											 {893, 195, 38},
											 {894, 196, 39},
											 {895, 196, 39},
											 {896, 197, 39},
											 {897, 197, 39},
											 {898, 198, 40},
											 {899, 198, 40},
											 {900, 199, 40}};
	
	
	/**
	 * BDStartX, BDW and BDH give the stripe area's left edge, width and height in pixels. MaxValue
	 * and MinValue are the user range that maps the value onto BDW columns. MatrixSize caches
	 * stripes.length for clamping the row lookup.
	 */
	int ivalue, BDStartX, BDW, BDH, MaxValue, MinValue, OffsetValue, MatrixSize;
	/**
	 * Client width and height set by SetClientSize; nearly every size and position is derived from
	 * them.
	 */
	private int CH, CW;
	/**
	 * Text sizes in pixels, recomputed from CH in SetClientSize.
	 */
	int textHeight, textNameHeight, textMaxHeight, textValueHeight, textUnitHeight, textFrameCounterHeight, textMaxLabelHeight;
	/**
	 * scaleX and scaleY map bar pixels into the table's 900 by 285 frame. colorScale is the
	 * per-column colour step that spans 255 across BDW. stripeWidthScale is the per-gap growth of
	 * the stripe shrink amount.
	 */
	float scaleX, scaleY, colorScale, stripeWidthScale;
	Paint paint;
	/**
	 * activeParameterId starts at -1 and only changes when Parameters accepts the index, so a
	 * valid parameter must be set before GetBarBitmap reads values with it.
	 */
	int activeParameterId, lastColor;
	int startText;
	Parameters parameters;
	String name, smValue, sivalue, unit, sfvalue;
	Bitmap display;
	float fvalue;
	Canvas canvas;
	RectF rect;
	float mp;
	/**
	 * Loop state for the stripe pass. stripeCounter and marginCounter count columns drawn in the
	 * current stripe and skipped in the current gap. indexX is the table row for the current
	 * column, and lightTo is the first column drawn dimmed.
	 */
	int green, red, blue, xC, stripeWidth, stripeMinWidth, marginCounter, margin, stripeCounter, indexX, lightTo;
	boolean isStripe, isMargin;
	/**
	 * redPlus and greenMinus accumulate the colour gradient as floats so the fractional step
	 * colorScale is not lost to int truncation. widthMinus is the growing amount subtracted from
	 * stripeWidth after each gap.
	 */
	float redPlus, greenMinus, widthMinus;
	/**
	 * Thickness of the grey frame, CW/36 after SetClientSize.
	 */
	int borderWidth;
	/**
	 * Gap between the bitmap edge and the grey frame, CW/150 after SetClientSize.
	 */
	int borderMargin;
	/**
	 * Corner radius in pixels, used for both rounded rectangles.
	 */
	float borderRound;
	/**
	 * Height of the band at the bottom that the black panel leaves uncovered, so the name sits on
	 * the grey frame; set to twice textNameHeight.
	 */
	int borderLabelNameHeight;
	/**
	 * One typeface per text element. tfMaxValue is created but the peak text is drawn with
	 * tfFrameCounter.
	 */
	Typeface tfNameParameter, tfValueParameter, tfUnitParameter, tfFrameCounter, tfMaxLabel, tfMaxValue;
	
	/**
	 * Only sets defaults. display and canvas stay null until SetClientSize runs, so GetBarBitmap
	 * must not be called before it. The stripe defaults set here are overwritten by SetClientSize
	 * and GetBarBitmap.
	 */
	public Bar(Parameters _parameters)
	{
		this.activeParameterId = -1;
		name = "";
		this.ivalue = 0;
	    fvalue = 0;
		sivalue = "";
		sfvalue = "";
		smValue = "";
        unit = "";
		MaxValue = 0;
		MinValue = 0;
		OffsetValue = 0;
		textHeight = 20;
		startText = 40;
		lastColor = 0;
		parameters = null;
		display = null;
		// The Parameters instance is the only data source; every read later in the class goes
		// through it with activeParameterId.
		parameters = _parameters;
		canvas = null;
		mp = 0.5f;
		paint = new Paint();
		green = 255;
		red = 0;
		blue = 0;
		redPlus = 0.0f;
		greenMinus = 255;
		xC = 0;
		stripeWidth = 30;
		stripeMinWidth = 8;
		margin = 6;
		stripeCounter = 0;
		marginCounter = 0;
		isStripe = true;
		isMargin = false;
		indexX = 0;
		widthMinus = 0.0f;
		lightTo = 0;
		display = null;
		// The rectangle is allocated once and reset with set() for each frame shape, so drawing
		// allocates no rectangles.
		rect = new RectF();
	}
	
	/**
	 * If CheckIndex rejects the id, nothing changes and the previous parameter, or -1 at start,
	 * stays active. Name, unit and user range are snapshotted here and not refreshed by
	 * GetBarBitmap. A change to those in Parameters therefore needs this method to be called
	 * again.
	 */
	public void SetActiveParameter(int _idParameter)
	{
		if (parameters.CheckIndex(_idParameter)) {
			activeParameterId = _idParameter;
			name = parameters.GetParameterName(activeParameterId);
			fvalue = parameters.GetParameterValue(activeParameterId);
			sfvalue = parameters.GetParameterValueString(activeParameterId);
			smValue = parameters.GetParameterMaxPickString(activeParameterId);
			unit = parameters.GetParameterUnit(activeParameterId);
			MaxValue = parameters.GetParameterUserMaxValue(activeParameterId);
			MinValue = parameters.GetParameterUserMinValue(activeParameterId);
			// OffsetValue ends up as the absolute value of MinValue: MinValue -40 gives 40, and
			// MinValue 10 gives -10, then 10.
			OffsetValue = 0 - MinValue;
			if (OffsetValue < 0)
				OffsetValue = -OffsetValue;
		}	
	}

	/**
	 * Must run before GetBarBitmap and again after any resize, because each call allocates a new
	 * bitmap and canvas and replaces the paint. Worked sizes for CW 900 and CH 300:
	 * textValueHeight 100, textNameHeight 30, textMaxHeight 15, borderMargin 6, borderWidth 25,
	 * borderLabelNameHeight 60.
	 */
	public void SetClientSize(int _CW, int _CH)
	{
		CW = _CW;
		CH = _CH;
		// Text sizes scale with height only, so a wider client does not enlarge the text.
		textValueHeight = CH / 3;
		textNameHeight = (int)(CH * 0.1);
		textUnitHeight = textNameHeight;
		textFrameCounterHeight = CH / 10;
		textMaxLabelHeight = CH / 20;
		textMaxHeight = CH / 20;
		tfNameParameter = Typeface.create("Helvetica", Typeface.NORMAL);
		tfValueParameter = Typeface.create("Helvetica", Typeface.ITALIC);
		tfUnitParameter = Typeface.create("Helvetica", Typeface.NORMAL);
		tfFrameCounter = Typeface.create("Helvetica", Typeface.BOLD);
		tfMaxLabel = Typeface.create("Helvetica", Typeface.NORMAL);
		tfMaxValue = Typeface.create("Helvetica", Typeface.ITALIC);
		// Frame sizes scale with width. Integer division gives 0 when CW is below 150 or 36, and
		// then the frame vanishes.
		borderMargin = CW / 150;
		borderRound = 5.0f;
		borderWidth = CW / 36;
		borderLabelNameHeight = textNameHeight * 2;
		// Bar width leaves room for the frame on both sides plus 10 pixels, 5 on each side. With
		// CW 900 this is 900 - (12 + 50 + 10) = 828.
		BDW = CW - (borderMargin * 2 + borderWidth * 2 + 10);
		BDH = CH / 2;
		// Starts 5 pixels inside the frame, matching half of the 10 subtracted from BDW. With CW
		// 900 this is 6 + 25 + 5 = 36.
		BDStartX = borderMargin + borderWidth + 5;
		paint = new Paint();
		// A fresh bitmap replaces the previous one, so a caller still holding the old bitmap no
		// longer sees updates.
		display = Bitmap.createBitmap(CW, CH, Bitmap.Config.ARGB_8888);
		canvas =  new Canvas(display);
		// The row count is used to clamp indexX, because i / scaleX can reach 900 at the last
		// column.
		MatrixSize = stripes.length;
		// With BDW 828 and BDH 150, scaleX is 0.92 and scaleY is about 0.526, so bar column 414
		// reads table row 450.
		scaleX = ((float)BDW) / 900;
		scaleY = ((float)BDH) / 285;
		// The step for red to rise and green to fall across the bar: 255/828 is about 0.308 per
		// column.
		colorScale = 255 / ((float)BDW);
		// Adding 14/BDW after each gap means a bar of any width shrinks its stripes at a similar
		// rate relative to its size. With BDW 828 the step is about 0.0169.
		stripeWidthScale = 14 / ((float)BDW);
		// The stripe-width floor and the gap size scale with bar width. BDW 828 gives 7 and 5. The
		// gap is clamped to 1 because a zero margin would still skip one column per gap.
		stripeMinWidth = BDW / 113;
		margin = BDW / 150;
		if (margin < 1)
			margin = 1;
		// A two-pixel stroke makes each vertical line overlap its neighbour, so a stripe of
		// one-pixel steps renders solid.
		paint.setStrokeWidth(2);
	}
	
	/**
	 * Repaints the whole gauge into the shared bitmap and returns it. The returned object is the
	 * same bitmap every call, so its content changes on the next call.
	 */
	public Bitmap GetBarBitmap()
	{
		// The loop walks state kept in fields, so all of it is reset here. Otherwise the gradient
		// and stripe widths would carry over from the previous frame.
		indexX = 0;
		red = 0;
		green = 255;
		redPlus = 0.0f;
		greenMinus = 255.0f;
		xC = 0;
		stripeCounter = 0;
		marginCounter = 0;
		isStripe = true;
		isMargin = false;
		widthMinus = 0.0f;
		// The first stripe is CW/30 columns wide, 30 for CW 900. Later stripes shrink from this
		// value.
		stripeWidth = CW / 30;
		// Only the value and its strings are re-read each frame. Name, unit and range come from
		// the last SetActiveParameter call.
		fvalue = parameters.GetParameterValue(activeParameterId);
		ivalue = parameters.GetParameterIValue(activeParameterId);
		sfvalue = parameters.GetParameterValueString(activeParameterId);
		
		// The grey rounded rectangle fills the area inside borderMargin. The black one drawn next
		// leaves a grey frame of borderWidth on three sides and a borderLabelNameHeight band at
		// the bottom for the name.
		paint.setColor(Color.rgb(51, 51, 51));
		rect.set(borderMargin, borderMargin, CW - borderMargin, CH - borderMargin);
		canvas.drawRoundRect(rect, borderRound, borderRound, paint);
		paint.setColor(Color.rgb(0, 0, 0));
		rect.set(borderMargin + borderWidth, borderMargin + borderWidth, CW - borderMargin - borderWidth, CH - borderMargin - borderLabelNameHeight);
		canvas.drawRoundRect(rect, borderRound, borderRound, paint);
		// This is the number of columns from the left that are drawn bright. With range 0 to 100,
		// value 25 and BDW 828, it is 828*25/100 = 207. If MaxValue equals MinValue, the float
		// division gives infinity or NaN. The int cast turns these into Integer.MAX_VALUE,
		// lighting every column, or 0, lighting none. A value below MinValue gives a negative
		// count, so no column is lit.
		lightTo = (int)((BDW * (fvalue - MinValue) / (MaxValue - MinValue)));
		// One iteration per pixel column of the bar. Every column advances the colour gradient,
		// but only stripe columns are drawn.
		for(int i = 0; i < (BDW); i++) 
		{
			// Maps the bar column to a table row. Column 0 reads row 0, and with scaleX 0.92,
			// column 827 gives about 898.9, truncated to 898.
			indexX = (int)(((float)i / scaleX));
			if (indexX >= MatrixSize)
			{
				indexX = MatrixSize - 1;
			}
			// The base colour runs from pure green at the left to near red at the right. At column
			// 414 with colorScale 0.308, redPlus is about 127.5 and greenMinus about 127.5, giving
			// 127 and 127.
			red = (int)redPlus;
			green = (int)greenMinus;
			// Lit columns get 1.5 times the base, capped at 255, so 127 becomes 190. Red and green
			// can saturate early on the brighter side.
			if (i < lightTo)
			{
				red = red + (int)(red * 0.5);
				green = green + (int)(green * 0.5);
				if (green > 255)
					green = 255;
				if (red > 255)
					red = 255;
			}
			else
			{
				// Unlit columns keep half of the base after integer truncation, so 127 becomes 64.
				// The clamps keep Color.rgb in range.
				red = red - (int)(red * 0.5);
				green = green - (int)(green * 0.5);
				if (green > 255)
					green = 255;
				if (green < 0)
					green = 0;
				if (red > 255)
					red = 255;
				if (red < 0)
					red = 0;
			}
			// Blue is always 0, so colours stay on the green to red axis.
			paint.setColor(Color.rgb(red, green, 0));
			// Draw while the current stripe has fewer than stripeWidth columns. The isStripe flag
			// stops a gap from ending early just because stripeCounter is below stripeWidth.
			if (stripeCounter < stripeWidth && isStripe)
			{
				stripeCounter++;
				isMargin = false;
				marginCounter = 0;
				// Both y values are offset by the frame and the 5-pixel inset, then scaled from
				// the 285-high table frame. For row 0 with scaleY 0.526 and offset 36, the line
				// runs from about 163.9 to 186.
				canvas.drawLine(BDStartX + i, borderMargin + borderWidth + 5 + (float)(stripes[indexX][1]) * scaleY, BDStartX + i, borderMargin + borderWidth + 5 + (float)(stripes[indexX][2]) * scaleY, paint);
			}
			else
			{
				// A gap column: nothing is drawn. The gap lasts margin+1 columns, because the
				// column where marginCounter first exceeds margin is also skipped. Margin 5 gives
				// 6 blank columns.
				isStripe = false;
				isMargin = true;
				marginCounter++;
				// At the end of a gap, the next stripe width is decided. The first gap subtracts
				// widthMinus 0, leaving 30. Later gaps subtract a growing fraction, and the int
				// cast removes at least one column each time, giving 30, 30, 29, 28 and so on.
				// Shrinking stops once another step would not stay above stripeMinWidth.
				if (marginCounter > margin)
				{
					if (stripeWidth - widthMinus > stripeMinWidth)
					{
						stripeWidth = (int) (stripeWidth - widthMinus);
						widthMinus += stripeWidthScale;
					}
					isStripe = true;
					stripeCounter = 0;
					isMargin = false;
				}
			}
			xC++;
			// The gradient advances on every column, including gap columns, so colour depends only
			// on horizontal position.
			redPlus += colorScale;
			greenMinus -= colorScale;
		}
		
		// Text is drawn with a thin, antialiased stroke. These paint settings are restored after
		// the text so the next frame's line pass is unaffected.
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		// The peak string is re-read each frame and drawn in red near the top-left inside the
		// frame. With CW 900 the baseline is at 6 + 25 + 15 + 30 = 76, and x is 15 + 6 + 25 = 46.
		smValue = parameters.GetParameterMaxPickString(activeParameterId);		
		paint.setColor(Color.rgb(169, 15, 9));
		paint.setTextSize(textFrameCounterHeight);
		paint.setTypeface(tfFrameCounter);
		// Positions mix CW and CH terms: the x offset uses CW/60 and the baseline adds CW/30 to
		// the frame and textMaxHeight.
		canvas.drawText(smValue, CW / 60 + borderMargin + borderWidth, borderMargin + borderWidth +  textMaxHeight + CW / 30, paint);
		paint.setColor(Color.rgb(204, 204, 204));
		paint.setTextSize(textNameHeight);
		paint.setTypeface(tfNameParameter);
		// Centred horizontally by half the measured width, with the baseline placed inside the
		// bottom band. With CH 300 this is 300 - (6 + 30 - 15) = 279.
		canvas.drawText(name, CW / 2 - paint.measureText(name) / 2, CH - (borderMargin + borderLabelNameHeight / 2 - textNameHeight / 2), paint);
		paint.setTextSize(textValueHeight);
		paint.setTypeface(tfValueParameter);
		// The large value text is centred horizontally. Its baseline is CH/1.8 plus half its size,
		// about 166.7 + 50 = 216.7 for CH 300.
		canvas.drawText(sfvalue, CW / 2 - paint.measureText(sfvalue) / 2, (CH / 1.8f) + textValueHeight / 2 , paint);		
		paint.setTextSize(textUnitHeight);
		paint.setTypeface(tfUnitParameter);
		// Right-aligned by subtracting the measured width from the inner frame edge minus CW/60.
		// With CW 900 and CH 300 the baseline is 300 - 6 - 60 - 30 - 30 = 174, just above the
		// bottom band.
		canvas.drawText(unit, CW - borderMargin - borderWidth - paint.measureText(unit) - CW / 60, CH - borderMargin - borderLabelNameHeight - textUnitHeight - CW / 30 , paint);
		
		// Restores the line-pass settings, because paint is shared and the next call draws stripes
		// without setting these again.
		paint.setStrokeWidth(2);
		paint.setAntiAlias(false);
		// Returns the bitmap owned by this object rather than a copy. Callers should draw it
		// before the next call if they need a stable frame.
		return display;	
	}
}
