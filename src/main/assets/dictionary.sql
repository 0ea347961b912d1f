CREATE TABLE words (id INTEGER PRIMARY KEY, english TEXT NOT NULL, urdu TEXT NOT NULL, fav INTEGER NOT NULL DEFAULT 0);
INSERT INTO words (id, english, urdu) VALUES
	(1, 'Apple', 'سیب'),
	(2, 'Air', 'ہوا'),
	(3, 'Answer', 'جواب'),
	(4, 'Application', 'درخواست'),
	(5, 'Book', 'کتاب'),
	(6, 'Bird', 'پرندہ'),
	(7, 'Cat', 'بلی'),
	(8, 'Child', 'بچہ'),
	(9, 'Water', 'پانی');
CREATE TABLE promoted_apps (id INTEGER PRIMARY KEY, image_path TEXT, package_name TEXT, more_apps_link TEXT);
INSERT INTO promoted_apps VALUES
	(1, 'urdu_poetry.png', 'com.example.urdupoetry', 'market://details?id=com.example.urdupoetry'),
	(2, 'islamic_names.png', 'com.example.islamicnames', 'market://details?id=com.example.islamicnames');
